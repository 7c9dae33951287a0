/*
 * A gift effect to play in the SVGA view: the address of its animation.
 */
package com.melnodex.peiwan.modle;

public class NormalSendGiftMsg {
    private String svga;

    public String getSvga() {
        return svga;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }
}
