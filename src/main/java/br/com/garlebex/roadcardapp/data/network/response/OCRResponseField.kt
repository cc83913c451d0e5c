/*
 * Holds one field read from an OCR reply, with Gson filling name, value and score from the JSON
 * keys. Each is-property checks the field name against a key and against the same key with "_1"
 * appended, so both "cpf" and "cpf_1" count as a CPF field. containsError combines these checks.
 * The caller passes flags for the document kind, and a field with an empty value is flagged only
 * when its name belongs to the set for that kind.
 */
package br.com.garlebex.roadcardapp.data.network.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OCRResponseField(
    @SerializedName("name")
    val name: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("score")
    val score: Float?
) : Serializable {

    val isCpf: Boolean
        get() = nameValid("cpf", "cpf_1")

    val isRg: Boolean
        get() = nameValid("rg", "rg_1")

    val isCategory: Boolean
        get() = nameValid("cat_hab", "cat_hab_1")

    val isNameMother: Boolean
        get() = nameValid("nome_mae", "nome_mae_1")

    val isNameFather: Boolean
        get() = nameValid("nome_pai", "nome_pai_1")

    val isRegister: Boolean
        get() = nameValid("registro", "registro_1")

    val isBirthday: Boolean
        get() = nameValid("data_nascimento", "data_nascimento_1")

    val isExpireDate: Boolean
        get() = nameValid("data_validade", "data_validade_1")

    val isState: Boolean
        get() = nameValid("estado_emissor", "estado_emissor_1")

    val isPlate: Boolean
        get() = nameValid("placa", "placa_1")

    val isNumberCrv: Boolean
        get() = nameValid("numero", "numero_1")

    val isOwnerName: Boolean
        get() = nameValid("nome", "nome_1")

    val isOwnerNumberDocument: Boolean
        get() = nameValid("cpf_cnpj", "cpf_cnpj_1")

    val isRenavam: Boolean
        get() = nameValid("renavam", "renavam_1")

    val isChassis: Boolean
        get() = nameValid("chassi", "chassi_1")

    val isCapPotCil: Boolean
        get() = nameValid("cap_pot_cil", "cap_pot_cil_1")

    val isBrandModel: Boolean
        get() = nameValid("marca_modelo", "marca_modelo_1")

    val isColor: Boolean
        get() = nameValid("cor_predominante", "cor_predominante_1")

    val isManufacturingYear: Boolean
        get() = nameValid("ano_fab", "ano_fab_1")

    val isModelYear: Boolean
        get() = nameValid("ano_mod", "ano_mod_1")

    /**
     * A null name matches neither branch, so every is-property is false for it; "cpf_2" also fails
     * isCpf.
     */
    private fun nameValid(nameA: String, nameB: String): Boolean {
        return when (name) {
            nameA -> true
            nameB -> true
            else -> false
        }
    }

    /**
     * isCnh is tested first, so with both flags set the CNH set wins; with neither flag set, every
     * name counts as used.
     */
    private fun nameIsUsed(isCnh: Boolean, isCRLV: Boolean): Boolean =
        when {
            isCnh -> isCpf
                .or(isRg)
                .or(isBirthday)
                .or(isState)
                .or(isNameMother)
                .or(isNameFather)
                .or(isRegister)
                .or(isExpireDate)
                .or(isCategory)
            isCRLV -> isPlate
                .or(isNumberCrv)
                .or(isOwnerName)
                .or(isOwnerNumberDocument)
                .or(isRenavam)
                .or(isChassis)
                .or(isCapPotCil)
                .or(isBrandModel)
                .or(isManufacturingYear)
                .or(isModelYear)
                .or(isColor)
            else -> true
        }

    /**
     * A null name is never an error. Example: name "renavam" with value "" gives true for a CRLV
     * but false for a CNH, whose set lacks renavam.
     */
    fun containsError(isCnh: Boolean, isCRLV: Boolean): Boolean =
        when (name) {
            null -> false
            else -> value.isNullOrEmpty() && nameIsUsed(isCnh, isCRLV)
        }
}
