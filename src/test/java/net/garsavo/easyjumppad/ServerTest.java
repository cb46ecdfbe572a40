package net.garsavo.easyjumppad;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;

import standin.StandInServer;

/**
 * Starts the stand-in server in the working directory with the plug-in loaded by its loader, as the
 * start command does, and drives it with the lines a person would type.
 */
abstract class ServerTest {

    static final File DATA = new File("plugins/EasyJumpPad");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    StandInServer host;

    @BeforeEach
    void startServer() throws Exception {
        deleteTree(new File("plugins"));
        API.spot1.clear();
        API.spot2.clear();
        EventListener.delay.clear();
        EventListener.nofalldamage.clear();
        JumpPad.time.clear();
        host = newHost();
        host.loadPlugin(new File(System.getProperty("plugin.classes")));
    }

    StandInServer newHost() throws IOException {
        return new StandInServer(new PrintStream(out, true, "UTF-8"));
    }

    /** Runs the lines and returns what the server printed since the last call. */
    String run(String... lines) {
        for (String line : lines) host.handle(line);
        String printed = new String(out.toByteArray(), StandardCharsets.UTF_8);
        out.reset();
        return printed;
    }

    /** Op Steve selects 0 64 0 and 3 66 3 and stands at 3 66 3. */
    void selectSpots() {
        run("join Steve op", "as Steve jp select 1", "move Steve 3 66 3", "as Steve jp select 2");
    }

    static String read(String file) throws IOException {
        return new String(Files.readAllBytes(new File(DATA, file).toPath()), StandardCharsets.UTF_8);
    }

    static void write(String file, String text) throws IOException {
        Files.write(new File(DATA, file).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    static void edit(String file, String from, String to) throws IOException {
        String text = read(file);
        assertTrue(text.contains(from), from);
        write(file, text.replace(from, to));
    }

    static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteTree(child);
        }
        file.delete();
    }
}
