/*
 * One room sound effect listed in assets/effect.json: its id for the voice engine, the asset
 * file name and, once copied out of the assets, the file's path.
 */
package com.melnodex.peiwan.live.bean;

public class EffectItemBean {
    private int id;
    private String fileName;
    private String filePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
