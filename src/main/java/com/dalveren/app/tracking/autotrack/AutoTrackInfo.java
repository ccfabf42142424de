package com.dalveren.app.tracking.autotrack;

import com.dalveren.autotracker.interfaces.AutoTrackConfig;

/**
 * Auto-track config of a React Native page: tagged by its module name, with its props as extra
 * param.
 */
public class AutoTrackInfo extends AutoTrackConfig {

    private final String moduleName;
    private final String props;

    public AutoTrackInfo(String moduleName, String props) {
        this.moduleName = moduleName;
        this.props = props;
    }

    @Override
    public String tag() {
        return moduleName;
    }

    @Override
    public String pageType() {
        return "rn";
    }

    @Override
    public String extraParam() {
        return props;
    }
}
