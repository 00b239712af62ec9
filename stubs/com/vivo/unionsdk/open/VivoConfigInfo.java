// Stand-in for the vivo account (union) SDK, not the real SDK: its start-up options.
package com.vivo.unionsdk.open;

public class VivoConfigInfo {

    private boolean passPrivacy = false;

    public void setPassPrivacy(boolean passPrivacy) {
        this.passPrivacy = passPrivacy;
    }

    public boolean isPassPrivacy() {
        return passPrivacy;
    }
}
