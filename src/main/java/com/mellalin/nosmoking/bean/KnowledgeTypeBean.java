/*
 * Holds one knowledge type: its kbtFlow and name, a description, a current level with its own
 * description, and a parentFlow value. All six fields are Strings with plain setters and getters,
 * so each is null until set and nothing checks their values.
 */
package com.mellalin.nosmoking.bean;

public class KnowledgeTypeBean {

                /**
                 * The level is held as text, so sorting or comparing levels as strings puts "10"
                 * before "2" unless a caller parses them first.
                 */
                private String currentLevel;
                private String description;
                private String kbtFlow;
                private String kbtName;
                private String levelDescription;
                private String parentFlow;


        public void setCurrentLevel(String currentLevel) {
            this.currentLevel = currentLevel;
        }
        public String getCurrentLevel() {
            return currentLevel;
        }

        public void setParentFlow(String parentFlow) {
            this.parentFlow = parentFlow;
        }
        public String getParentFlow() {
            return parentFlow;
        }

        public void setDescription(String description) {
            this.description = description;
        }
        public String getDescription() {
            return description;
        }

        public void setKbtFlow(String kbtFlow) {
            this.kbtFlow = kbtFlow;
        }
        public String getKbtFlow() {
            return kbtFlow;
        }

        public void setKbtName(String kbtName) {
            this.kbtName = kbtName;
        }
        public String getKbtName() {
            return kbtName;
        }

        public void setLevelDescription(String levelDescription) {
            this.levelDescription = levelDescription;
        }
        public String getLevelDescription() {
            return levelDescription;
        }


}
