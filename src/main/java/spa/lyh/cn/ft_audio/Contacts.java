/*
 * Holds two shared integer constants, both set to 30.
 */
package spa.lyh.cn.ft_audio;

public class Contacts {


    public static final int SIZE_MUSIC=30;
    public static final int SIZE_MUSIC_SEARCH=30;

}
