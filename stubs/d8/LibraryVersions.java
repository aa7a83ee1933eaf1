// Stand-in for the platform's library version registry: only its extractor callback is used.
package d8;

public final class LibraryVersions {

    public interface VersionExtractor {
        String extract(Object context);
    }
}
