/*
 * Reports the loader this build targets; getCurrentTarget always returns the fixed string
 * "neoforge".
 */
package architectury_inject_regolith_common_ec024462bb3142f4b8caff30759a7650_189bec6b78a3d6f48e313be6c5390345080b69894ac3c92410292e7d8cd78155regolithcommon111betadevjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
