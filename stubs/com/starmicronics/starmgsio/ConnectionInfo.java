// Stand-in for the Star MGS IO SDK (ConnectionInfo), written from this app's calls; not the vendor's code.
// The scale stand-in answers on any interface and identifier, so nothing here is kept.
package com.starmicronics.starmgsio;

public class ConnectionInfo {
    public enum InterfaceType { USB, BLE }

    public static class Builder {
        public Builder setUsbInfo(String identifier) {
            return this;
        }

        public Builder setBleInfo(String identifier) {
            return this;
        }

        public Builder setBaudRate(int baudRate) {
            return this;
        }

        public ConnectionInfo build() {
            return new ConnectionInfo();
        }
    }
}
