// Stand-in for the HarmonyOS API: no device here, only what DDIS and test.java call.
package ohos.aafwk.content;

import ohos.utils.net.Uri;

public class Intent {
    private Operation operation;

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    @Override
    public String toString() {
        return String.valueOf(operation);
    }

    public static class OperationBuilder {
        private String action;
        private Uri uri;

        public OperationBuilder withAction(String action) {
            this.action = action;
            return this;
        }

        public OperationBuilder withUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Operation build() {
            return new Operation(action, uri);
        }
    }
}
