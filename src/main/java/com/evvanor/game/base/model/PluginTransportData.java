/*
 * Immutable request that carries only a request code. It is made through the nested Builder: set
 * the code, then call build, which copies it into the final field. A code that was never set stays
 * 0.
 */
package com.evvanor.game.base.model;

/**
 * A request to the plugin, named by its request code.
 */
public class PluginTransportData {
    private final int requestCode;

    private PluginTransportData(Builder builder) {
        requestCode = builder.requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public static class Builder {
        private int requestCode;

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public PluginTransportData build() {
            return new PluginTransportData(this);
        }
    }
}
