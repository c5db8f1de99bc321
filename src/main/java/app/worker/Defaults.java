package app.worker;

import config.Config;
import config.SaverScope;
import coroutines.CodedOutput;

public abstract class Defaults {
    /**
     * Assigned once in the static block below, after CodedOutput is initialised.
     */
    public static final Config defaultConfig;

    static {
        // reading the field makes sure CodedOutput is initialised first
        SaverScope scope = CodedOutput.scope;
        defaultConfig = Config.INSTANCE;
    }
}
