/*
 * Holds one programme as plain fields with paired getters and setters and no logic. It can
 * therefore be filled from server JSON and passed whole inside an Intent. Serialising it also
 * serialises programChannel, which is why AudioChannelBean implements Serializable too.
 */
package spa.lyh.cn.ft_audio.model;

import java.io.Serializable;

/**
 * A programme of a radio channel; filePath is the address the player loads, programLifeStream the
 * live stream handed to an outside player. itemType, isPlaying and index (the place in the
 * player's queue) are kept by the client.
 */
public class AudioBean implements Serializable {
    private long programId;
    private String programTitle;
    private String fileDuration;
    /**
     * The text duration and the numeric length are stored separately; no setter keeps the two in
     * step.
     */
    private long fileDurationLength;
    private String filePath;
    private String programLifeStream;
    private String programStaticPage;
    /**
     * Each programme carries its own channel object. BottomMusicView reads the channel's logo
     * directly, so a programme shown there needs a non-null channel.
     */
    private AudioChannelBean programChannel;
    //其他参数
    private int itemType = 1112;
    /**
     * An int, not a boolean; like index, it starts at 0 and changes only through its setter.
     */
    private int isPlaying;
    /**
     * The queue position is stored, not computed from any list, so it has to be set again whenever
     * the queue is rebuilt or reordered.
     */
    private int index;

    public long getProgramId() {
        return programId;
    }

    public void setProgramId(long programId) {
        this.programId = programId;
    }

    public String getProgramTitle() {
        return programTitle;
    }

    public void setProgramTitle(String programTitle) {
        this.programTitle = programTitle;
    }

    public String getFileDuration() {
        return fileDuration;
    }

    public void setFileDuration(String fileDuration) {
        this.fileDuration = fileDuration;
    }

    public long getFileDurationLength() {
        return fileDurationLength;
    }

    public void setFileDurationLength(long fileDurationLength) {
        this.fileDurationLength = fileDurationLength;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getProgramLifeStream() {
        return programLifeStream;
    }

    public void setProgramLifeStream(String programLifeStream) {
        this.programLifeStream = programLifeStream;
    }

    public String getProgramStaticPage() {
        return programStaticPage;
    }

    public void setProgramStaticPage(String programStaticPage) {
        this.programStaticPage = programStaticPage;
    }

    public AudioChannelBean getProgramChannel() {
        return programChannel;
    }

    public void setProgramChannel(AudioChannelBean programChannel) {
        this.programChannel = programChannel;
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

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
