package app.common.cache;

/**
 * The settings store a BaseRepository is built with; BaseRepository keeps it but reads nothing
 * from it.
 */
public class ConfigStore {
}
