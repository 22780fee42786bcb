/*
 * Destination for the MapUtil jump methods: a display name plus a LocateInfo, whose coordinates
 * are used unconverted; info starts non-null.
 */
package spa.lyh.cn.ft_location.location.model;

/**
 * 地图Bean
 */

public class MapBean {
    private String name;
    private LocateInfo info = new LocateInfo();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LocateInfo getInfo() {
        return info;
    }

    public void setInfo(LocateInfo info) {
        this.info = info;
    }
}
