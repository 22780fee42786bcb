/*
 * Holds one radio channel as plain fields with getters and setters and no logic. It implements
 * Serializable because every AudioBean holds one and AudioBean travels inside an Intent.
 */
package spa.lyh.cn.ft_audio.model;

import java.io.Serializable;

/**
 * A radio channel as the server lists it; itemType, isPlaying and isNeting are kept by the client
 * (1112 is a content row, 1110 and 1111 the error and empty placeholders).
 */
public class AudioChannelBean implements Serializable {
    private long radioChannelId;
    private String radioChannelName;
    private String radioAnchorName;
    private String radioChannelLogo;
    private String radioChannelSynopsis;
    private String radioChannelUrl;
    private int radioChannelType;
    //其他参数
    private int itemType = 1112;
    /**
     * isPlaying and isNeting are ints that start at 0 and are not among the fields the server
     * sends; only the client changes them.
     */
    private int isPlaying;
    private int isNeting;

    public long getRadioChannelId() {
        return radioChannelId;
    }

    public void setRadioChannelId(long radioChannelId) {
        this.radioChannelId = radioChannelId;
    }

    public String getRadioChannelName() {
        return radioChannelName;
    }

    public void setRadioChannelName(String radioChannelName) {
        this.radioChannelName = radioChannelName;
    }

    public String getRadioAnchorName() {
        return radioAnchorName;
    }

    public void setRadioAnchorName(String radioAnchorName) {
        this.radioAnchorName = radioAnchorName;
    }

    public String getRadioChannelLogo() {
        return radioChannelLogo;
    }

    public void setRadioChannelLogo(String radioChannelLogo) {
        this.radioChannelLogo = radioChannelLogo;
    }

    public String getRadioChannelSynopsis() {
        return radioChannelSynopsis;
    }

    public void setRadioChannelSynopsis(String radioChannelSynopsis) {
        this.radioChannelSynopsis = radioChannelSynopsis;
    }

    public String getRadioChannelUrl() {
        return radioChannelUrl;
    }

    public void setRadioChannelUrl(String radioChannelUrl) {
        this.radioChannelUrl = radioChannelUrl;
    }

    public int getRadioChannelType() {
        return radioChannelType;
    }

    public void setRadioChannelType(int radioChannelType) {
        this.radioChannelType = radioChannelType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(int isPlaying) {
        this.isPlaying = isPlaying;
    }

    public int getIsNeting() {
        return isNeting;
    }

    public void setIsNeting(int isNeting) {
        this.isNeting = isNeting;
    }
}
