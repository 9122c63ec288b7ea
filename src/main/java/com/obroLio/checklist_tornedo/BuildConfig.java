package com.obroLio.checklist_tornedo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
