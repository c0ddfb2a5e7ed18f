// Stands in for the app's content server (part of LomServer): the content manifest and the asset
// files of the newest content version, read from a content folder on a plain JVM.
package server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * A content folder holds one folder per content version (stubs/server/content/2/): its
 * manifest.json and, under assets/, the files that changed since the version the app ships with.
 * manifest.json has the manifest's fields (version, requiredPlatformVersion, updateSize,
 * changelog), "assets" ([{file, size, md5, type}] of the changed files) and "base": the asset
 * index the version starts from (an assets_data.json, path relative to the working directory).
 * The manifest served lists every asset of the version: the base's entries, with the changed
 * files' entries over them.
 *
 * Routes, added to a LomServer by mount(): GET app/{appId}/manifest?version=n (signed): the
 * newest version's manifest under "response", with its rootURL (http://host:port/content/v), an
 * empty object when the folder has no version; the app compares the versions. GET
 * content/{version}/assets/{file} (unsigned: the device's download service fetches it): a file
 * of a version.
 */
public final class ContentServer
{
    private static final String MANIFEST_FILE = "manifest.json";
    private static final String ASSETS_FOLDER = "assets";

    private ContentServer()
    {
    }

    /** Adds the content routes for the versions in the content folder (stubs/server/content). */
    public static void mount(final LomServer server, final File contentFolder) throws IOException
    {
        server.route("GET", "app/{appId}/manifest", true, request -> {
            File newest = newestVersion(contentFolder);
            if (newest == null)
            {
                return LomServer.Reply.ok(new LinkedHashMap<String, Object>());
            }
            return LomServer.Reply.ok(manifest(newest, "http://" + server.address() + "/content/" + newest.getName()));
        });

        File[] versions = contentFolder.listFiles(File::isDirectory);
        for (File version : versions == null ? new File[0] : versions)
        {
            File assets = new File(version, ASSETS_FOLDER);
            if (!assets.isDirectory())
            {
                continue;
            }
            File[] files;
            try (Stream<Path> paths = Files.walk(assets.toPath()))
            {
                files = paths.map(Path::toFile).filter(File::isFile).toArray(File[]::new);
            }
            for (File file : files)
            {
                String path = assets.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/');
                server.route("GET", "content/" + version.getName() + "/" + ASSETS_FOLDER + "/" + path, false,
                        request -> new LomServer.Reply(200, "application/octet-stream", Files.readAllBytes(file.toPath())));
            }
        }
    }

    /** The version folder whose manifest has the greatest version, or null. */
    private static File newestVersion(File contentFolder) throws IOException
    {
        File newest = null;
        long newestVersion = Long.MIN_VALUE;
        File[] versions = contentFolder.listFiles(File::isDirectory);
        for (File version : versions == null ? new File[0] : versions)
        {
            File manifest = new File(version, MANIFEST_FILE);
            if (manifest.isFile())
            {
                long number = ((Number) read(manifest).get("version")).longValue();
                if (number > newestVersion)
                {
                    newest = version;
                    newestVersion = number;
                }
            }
        }
        return newest;
    }

    /** The version's manifest as the app reads it: every asset of the version, and the rootURL. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> manifest(File version, String rootURL) throws IOException
    {
        Map<String, Object> manifest = read(new File(version, MANIFEST_FILE));
        Map<String, Object> assets = new LinkedHashMap<>();
        Object base = manifest.remove("base");
        if (base != null)
        {
            for (Map.Entry<String, Object> entry : read(new File((String) base)).entrySet())
            {
                Map<String, Object> asset = new LinkedHashMap<>((Map<String, Object>) entry.getValue());
                asset.put("file", entry.getKey());
                assets.put(entry.getKey(), asset);
            }
        }
        for (Object changed : (List<Object>) manifest.getOrDefault("assets", new ArrayList<>()))
        {
            assets.put((String) ((Map<String, Object>) changed).get("file"), changed);
        }
        manifest.put("assets", new ArrayList<>(assets.values()));
        manifest.put("rootURL", rootURL);
        return manifest;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> read(File file) throws IOException
    {
        return (Map<String, Object>) Json.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
