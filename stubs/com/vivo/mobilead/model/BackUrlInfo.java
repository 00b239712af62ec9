// Stand-in for the vivo ad SDK (not the real SDK): the return link of an ad; not used.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
