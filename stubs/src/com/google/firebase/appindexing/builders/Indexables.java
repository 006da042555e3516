package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

/**
 * Stand-in for Firebase App Indexing's Indexables (com.google.firebase:firebase-appindexing, not
 * served by any registry): the builder of a note document entry.
 */
public class Indexables {

    public static Builder noteDigitalDocumentBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String name;
        private String text;
        private String url;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Indexable build() {
            final String name = this.name;
            final String text = this.text;
            final String url = this.url;
            return new Indexable() {
                @Override
                public String getName() {
                    return name;
                }

                @Override
                public String getText() {
                    return text;
                }

                @Override
                public String getUrl() {
                    return url;
                }

                @Override
                public String toString() {
                    return url;
                }
            };
        }
    }
}
