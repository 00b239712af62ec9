// Stand-in for the vivo account (union) SDK, not the real SDK: the answer of a real-name query.
package com.vivo.unionsdk.open;

public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean realNameAuth, int age);

    void onGetRealNameInfoFailed();
}
