/*
 * Pairs each operation kind with an uppercase code returned by getValue.
 * Companion.getRepresentativeName turns a Portuguese title into one of those codes and falls back
 * to ALL's code.
 */
package br.com.garlebex.roadcardapp.data.model;

public enum OperationType {
    ALL("TODOS"), TOLL("VALE_PEDAGIO"), FARE("FRETE"), REFUEL("VALE_ABASTECIMENTO");

    OperationType(String value) {
        this.value = value;
    }

    private final String value;
    public String getValue() {
        return value;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        public String getRepresentativeName(String title) {
            OperationType operationType = ALL;
            if (title == null) return operationType.getValue();
            switch (title) {
                case "Pedágio": {
                    operationType = TOLL;
                    break;
                }
                case "Frete": {
                    operationType = FARE;
                    break;
                }
                case "Abastecimento": {
                    operationType = REFUEL;
                    break;
                }
                default: {
                    operationType = ALL;
                }
            }
            return operationType.getValue();
        }
    }
}
