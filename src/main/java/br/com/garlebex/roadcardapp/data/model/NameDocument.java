/*
 * Names the kinds of document image and gives each a Portuguese display label. The label is the
 * only data a constant carries, and getValue returns it unchanged.
 */
package br.com.garlebex.roadcardapp.data.model;

public enum NameDocument {
    Selfie("Foto do Rosto (selfie)"),
    Cnh("Carteira de Habilitação"),
    Residence("Comprovante de residência"),
    ImageVehicle("Foto do veículo"),
    DocVehicle("Documento do veículo"),
    Payment("Comprovante de pagamento Lantelin"),
    Insurance("Seguro do veículo"),
    Rg("Identidade"),
    Others("Foto outros");

    NameDocument(String value) {
        this.value = value;
    }

    private final String value;
    public String getValue() {
        return value;
    }
}
