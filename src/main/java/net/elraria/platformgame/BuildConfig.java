package net.elraria.platformgame;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
