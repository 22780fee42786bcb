/*
 * Part of the stand-in CMS server: the radio (ft_audio) channel lists, a channel's programmes and
 * the radio search, from the data's radioChannels and radioPrograms. Programmes play a WAV tone
 * the server generates at their length; channel logos are its generated PNGs.
 */
package cms.server;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public final class AudioRoutes implements Routes {

    private static final int SAMPLE_RATE = 8000;

    private CmsServer server;

    @Override
    public void addTo(CmsServer server) {
        this.server = server;
        // type: 1 offline channels, 2 live ones
        server.on("/radio/channel/list", r -> Reply.page(r, r.page(channels(c -> c.getIntValue("radioChannelType") == r.intParam("type", 1))), "list"));
        server.on("/radio/program/list", r -> Reply.page(r, r.page(programs(p -> p.getLongValue("radioChannelId") == r.longParam("radioChannelId", 0))), "list"));
        server.on("/radio/search", this::search);
        server.on("/media/radio/", this::wav);
        server.on("/web/radio/", r -> {
            JSONObject channel = server.find("radioChannels", "radioChannelId", r.path.replaceAll(".*/|\\.html$", ""));
            return channel == null ? Reply.notFound(r.path)
                    : Reply.html(channel.getString("radioChannelName"), "<p>" + Reply.escape(channel.getString("radioChannelSynopsis")) + "</p>");
        });
    }

    /** type 2: channels whose name or anchor holds the keyword; 3: programmes whose title does. */
    private Reply search(Request r) {
        String keyword = r.param("keyword", "").toLowerCase(Locale.ROOT);
        if (r.intParam("type", 3) == 2) {
            return Reply.page(r, r.page(channels(c -> (c.getString("radioChannelName") + " " + c.getString("radioAnchorName"))
                    .toLowerCase(Locale.ROOT).contains(keyword))), "list");
        }
        return Reply.page(r, r.page(programs(p -> p.getString("programTitle").toLowerCase(Locale.ROOT).contains(keyword))), "list");
    }

    /** A channel as the app reads it: its logo and share page on this server. */
    private static JSONObject channelView(JSONObject channel) {
        JSONObject view = new JSONObject(channel);
        long id = channel.getLongValue("radioChannelId");
        view.put("radioChannelLogo", "/media/radio-" + id + ".png");
        view.put("radioChannelUrl", "/web/radio/" + id + ".html");
        return view;
    }

    private List<JSONObject> channels(Predicate<JSONObject> which) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject channel : server.list("radioChannels").toList(JSONObject.class)) {
            if (which.test(channel)) {
                found.add(channelView(channel));
            }
        }
        return found;
    }

    /**
     * Programmes as the app reads them: their channel, their length as m:ss and their audio on
     * this server (the live stream of a live channel's programme).
     */
    private List<JSONObject> programs(Predicate<JSONObject> which) {
        List<JSONObject> found = new ArrayList<>();
        JSONArray programs = server.list("radioPrograms");
        for (int i = 0; i < programs.size(); i++) {
            JSONObject program = programs.getJSONObject(i);
            JSONObject channel = server.find("radioChannels", "radioChannelId", program.get("radioChannelId"));
            if (channel == null || !which.test(program)) {
                continue;
            }
            JSONObject view = new JSONObject(program);
            long length = program.getLongValue("fileDurationLength");
            view.put("fileDuration", String.format(Locale.ROOT, "%02d:%02d", length / 60000, length / 1000 % 60));
            String audio = "/media/radio/" + program.get("programId") + ".wav";
            view.put(channel.getIntValue("radioChannelType") == 2 ? "programLifeStream" : "filePath", audio);
            view.put("programChannel", channelView(channel));
            found.add(view);
        }
        return found;
    }

    /** A programme's audio: a WAV (8 kHz, 8 bit, mono) of a quiet tone, as long as the programme. */
    private Reply wav(Request r) {
        JSONObject program = server.find("radioPrograms", "programId", r.path.replaceAll(".*/|\\.wav$", ""));
        if (program == null) {
            return Reply.notFound(r.path);
        }
        // The reply is a generated sine tone as long as the programme, not the recording the real
        // CMS serves. The pitch is 220 + 40 × (programId mod 8) Hz, so programId 10 plays 300 Hz.
        int samples = (int) (program.getLongValue("fileDurationLength") * SAMPLE_RATE / 1000);
        double step = 2 * Math.PI * (220 + 40 * (program.getLongValue("programId") % 8)) / SAMPLE_RATE;
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        wav.writeBytes(header.array());
        for (int i = 0; i < samples; i++) {
            wav.write(128 + (int) (24 * Math.sin(i * step)));
        }
        return Reply.bytes("audio/wav", wav.toByteArray());
    }
}
