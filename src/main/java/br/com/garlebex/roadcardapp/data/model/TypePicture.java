/*
 * Eight picture categories as bare constants; name() returns their uppercase identifiers.
 */
package br.com.garlebex.roadcardapp.data.model;

public enum TypePicture {
    CERTIFICADO_PROPRIEDADE,
    CNH,
    RG,
    FOTO_MOTORISTA,
    OUTROS,
    COMPROVANTE_PAGAMENTO,
    COMPROVANTE_ENDERECO,
    FOTO_VEICULO;
}
