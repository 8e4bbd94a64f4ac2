/*
 * Replacement of the app's backend server for this build: reads the seed data (what the app cannot create
 * itself: config, channels, official activities with their tickets, topics, prices, version) from seed.json.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

final class Seed {
    static final String SEED_PROPERTY = "doubledate.api.seed";
    static final String SEED_FILE = "stubs/backend/backend/seed.json";

    JsonObject config;
    JsonObject version;
    final List<Store.Channel> channels = new ArrayList<>();
    final List<Store.Official> officials = new ArrayList<>();
    final List<Store.Topic> topics = new ArrayList<>();
    int pokePrice;
    int newUserHongbao;
    int newUserHongbaoNum;
    String ossKeyId;
    String ossKeySecret;
    String matchTip;

    static Seed load() throws IOException {
        String path = System.getProperty(SEED_PROPERTY);
        JsonObject root;
        if (path != null) {
            root = read(Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8));
        } else {
            InputStream in = Seed.class.getResourceAsStream("/backend/seed.json");
            if (in != null) {
                root = read(new InputStreamReader(in, StandardCharsets.UTF_8));
            } else {
                Path file = Paths.get(SEED_FILE);
                if (!Files.exists(file)) {
                    throw new IOException("seed data not found: set -D" + SEED_PROPERTY + "=<path to seed.json>");
                }
                root = read(Files.newBufferedReader(file, StandardCharsets.UTF_8));
            }
        }
        return new Seed(root);
    }

    private static JsonObject read(Reader r) throws IOException {
        try (Reader in = r) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private Seed(JsonObject root) {
        config = root.getAsJsonObject("config");
        version = root.getAsJsonObject("version");
        for (JsonElement e : root.getAsJsonArray("channels")) {
            Store.Channel c = Backend.GSON.fromJson(e, Store.Channel.class);
            c.banner = e.getAsJsonObject().getAsJsonObject("banner");
            channels.add(c);
        }
        for (JsonElement e : root.getAsJsonArray("officials")) {
            Store.Official o = Backend.GSON.fromJson(e, Store.Official.class);
            JsonObject src = e.getAsJsonObject();
            o.tickets = new ArrayList<>();
            if (src.has("tickets")) {
                for (JsonElement t : src.getAsJsonArray("tickets")) {
                    o.tickets.add(Backend.GSON.fromJson(t, Store.Ticket.class));
                }
            }
            o.questions = src.has("questions") ? src.get("questions").getAsInt() : 0;
            officials.add(o);
        }
        if (root.has("topics")) {
            for (JsonElement e : root.getAsJsonArray("topics")) {
                topics.add(Backend.GSON.fromJson(e, Store.Topic.class));
            }
        }
        JsonObject prices = root.getAsJsonObject("prices");
        pokePrice = prices.get("poke").getAsInt();
        newUserHongbao = prices.get("newUserHongbao").getAsInt();
        newUserHongbaoNum = prices.get("newUserHongbaoNum").getAsInt();
        JsonObject oss = root.getAsJsonObject("oss");
        ossKeyId = oss.get("accessKeyId").getAsString();
        ossKeySecret = oss.get("accessKeySecret").getAsString();
        matchTip = root.get("matchTip").getAsString();
    }
}
