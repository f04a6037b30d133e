// Stand-in for the router library's com.xiaojinzi.component.Config (KComponent). Written in Java so that
// Kotlin callers can read it both as config.attrAutoWireMode and as config.getAttrAutoWireMode().
package com.xiaojinzi.component;

import com.xiaojinzi.component.support.AttrAutoWireMode;

public class Config {

    private final boolean optimizeInit;
    private final boolean autoRegisterModule;

    private Config(Builder builder) {
        optimizeInit = builder.optimizeInit;
        autoRegisterModule = builder.autoRegisterModule;
    }

    public boolean getOptimizeInit() {
        return optimizeInit;
    }

    public boolean getAutoRegisterModule() {
        return autoRegisterModule;
    }

    /** Scheme of every route uri: "<defaultScheme>://<host>/<path>". */
    public String getDefaultScheme() {
        return "router";
    }

    /** How the *_Inject classes write an extra into a field. */
    public AttrAutoWireMode getAttrAutoWireMode() {
        return AttrAutoWireMode.Default;
    }

    public static class Builder {
        private boolean optimizeInit = false;
        private boolean autoRegisterModule = false;

        public Builder optimizeInit(boolean optimizeInit) {
            this.optimizeInit = optimizeInit;
            return this;
        }

        public Builder autoRegisterModule(boolean autoRegisterModule) {
            this.autoRegisterModule = autoRegisterModule;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
