/*
 * Part of the stand-in CMS server (the real news CMS can't be had): one module's endpoints. Each
 * module adds its paths in addTo and is registered with one line in CmsServer.addRoutes.
 */
package cms.server;

public interface Routes {

    /** Adds this module's endpoints, e.g. server.on("/app/channel/v1/list", request -> ...). */
    void addTo(CmsServer server);
}
