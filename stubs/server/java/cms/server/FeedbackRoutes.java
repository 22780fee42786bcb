/*
 * Part of the stand-in CMS server: the feedback types and sending feedback.
 */
package cms.server;

import com.alibaba.fastjson2.JSONObject;

public final class FeedbackRoutes implements Routes {

    @Override
    public void addTo(CmsServer server) {
        server.on("/fbms/customerOpinionType/getCustomerOpinionTypeList",
                r -> Reply.list(server.list("feedbackTypes"), server.list("feedbackTypes")));
        server.on("/fbms/customerOpinionFeedback/addCustomerOpinionFeedback", r -> {
            JSONObject type = server.find("feedbackTypes", "id", r.param("typeId"));
            if (type == null || r.param("description") == null || r.param("contact") == null) {
                return Reply.error(type == null ? "Choose a type" : "Describe the problem and how to reach you");
            }
            if (type.getIntValue("isDescription") == 1 && r.param("otherOpinionDescription") == null) {
                return Reply.error("Say what the feedback is about");
            }
            JSONObject feedback = new JSONObject();
            for (String field : new String[]{"frontUserId", "typeId", "description", "contact", "otherOpinionDescription"}) {
                feedback.put(field, r.param(field));
            }
            server.list("feedback").add(feedback);
            return Reply.ok("Thank you for your feedback", null);
        });
    }
}
