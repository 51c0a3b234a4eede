package org.mf.feidaojueji;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
