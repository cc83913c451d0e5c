/*
 * Builds the rows of a driver's document checklist, where each DocumentsView holds a display name,
 * a drawable, a document type and a status. In the companion, generateStatus turns raw status
 * strings into StatusProfileDocuments. The generate* factories build single rows, and
 * generateDocuments puts together the full list of eight rows, either from a DriverStatus or with
 * every status blank. allNone then checks whether every row in such a list still has status None.
 */
package br.com.garlebex.roadcardapp.data.model

import app.data.store.DataModel
import br.com.garlebex.roadcardapp.R

/**
 * All properties are mutable and only drawableId has no default, so a bare instance starts with an
 * empty name, type Document and status Nonexistent.
 */
class DocumentsView(
    var name: String = "",
    var drawableId: Int,
    var typeDoc: TypeDocument = TypeDocument.Document,
    var status: StatusProfileDocuments = StatusProfileDocuments.Nonexistent
) : DataModel() {

    companion object {

        /**
         * These four strings are the exact raw values generateStatus recognises; the match is
         * case-sensitive.
         */
        const val UNDER_ANALYSIS = "EM_ANALISE"
        const val APPROVED = "APROVADO"
        const val NONEXISTENT = "INEXISTENTE"
        const val DISAPPROVED = "REPROVADO"
        const val OK = "OK"

        /**
         * Unmatched input, for example "OK", a lowercase "aprovado" or "", falls to None. The
         * default argument NONEXISTENT instead gives Nonexistent, so leaving the argument out and
         * passing "" give different results.
         */
        private fun generateStatus(status: String = NONEXISTENT): StatusProfileDocuments {
            return when (status) {
                UNDER_ANALYSIS -> StatusProfileDocuments.UnderAnalysis
                APPROVED -> StatusProfileDocuments.Approved
                NONEXISTENT -> StatusProfileDocuments.Nonexistent
                DISAPPROVED -> StatusProfileDocuments.Disapproved
                else -> StatusProfileDocuments.None
            }
        }

        /**
         * Each factory sets a fixed name, drawable and type and converts only the status, so
         * calling it with no argument yields a Nonexistent row.
         */
        fun generateDriverLicense(status: String = NONEXISTENT): DocumentsView {
            return DocumentsView(
                name = NameDocument.Cnh.value,
                drawableId = R.drawable.img_status_cnh,
                typeDoc = TypeDocument.Image,
                status = generateStatus(status)
            )
        }

        fun generateRg(status: String = NONEXISTENT): DocumentsView {
            return DocumentsView(
                name = NameDocument.Rg.value,
                drawableId = R.drawable.img_status_rg,
                typeDoc = TypeDocument.Image,
                status = generateStatus(status)
            )
        }

        fun generateSelfie(status: String = NONEXISTENT): DocumentsView {
            return DocumentsView(
                name = NameDocument.Selfie.value,
                drawableId = R.drawable.img_foto_motorista,
                typeDoc = TypeDocument.Image,
                status = generateStatus(status)
            )
        }

        fun generateDocVehicle(status: String = NONEXISTENT): DocumentsView {
            return DocumentsView(
                name = NameDocument.DocVehicle.value,
                drawableId = R.drawable.img_documento_veiculo,
                typeDoc = TypeDocument.Document,
                status = generateStatus(status)
            )
        }

        /**
         * Builds the rows in a fixed order: selfie, CNH, RG, residence, vehicle image, vehicle
         * document, payment, others. Code that reads this list by position depends on that order.
         * Residence, vehicle image, payment and others have no factory of their own, so they are
         * built inline here.
         */
        fun generateDocuments(driverStatus: DriverStatus): MutableList<DocumentsView> {
            val documents = mutableListOf<DocumentsView>()
            documents.add(generateSelfie(driverStatus.statusImagemPerfil))
            documents.add(generateDriverLicense(driverStatus.statusImagemCnh))
            documents.add(generateRg(driverStatus.statusImagemRg))
            documents.add(
                DocumentsView(
                    name = NameDocument.Residence.value,
                    drawableId = R.drawable.img_comprovante_residencia,
                    typeDoc = TypeDocument.Document,
                    status = generateStatus(driverStatus.statusImagemComprovanteEndereco)
                )
            )
            documents.add(
                DocumentsView(
                    name = NameDocument.ImageVehicle.value,
                    drawableId = R.drawable.img_foto_veiculo,
                    typeDoc = TypeDocument.Image,
                    status = generateStatus(driverStatus.imagemVeiculo)
                )
            )
            documents.add(generateDocVehicle(driverStatus.statusImagemCertificadoPropriedadeVeiculo))
            documents.add(
                DocumentsView(
                    name = NameDocument.Payment.value,
                    drawableId = R.drawable.img_comprovante_pagamento,
                    typeDoc = TypeDocument.Document,
                    status = generateStatus(driverStatus.statusImagemComprovantePagamento)
                )
            )
            documents.add(
                DocumentsView(
                    name = NameDocument.Others.value,
                    drawableId = R.drawable.img_foto_outros,
                    typeDoc = TypeDocument.None,
                    status = generateStatus(driverStatus.statusImagemOutros)
                )
            )
            return documents
        }

        /**
         * Gives the same eight rows in the same order as the DriverStatus overload, but passes ""
         * for every status. That value matches no constant, so every row gets None (not
         * Nonexistent), and allNone on the result returns true.
         */
        fun generateDocuments(): MutableList<DocumentsView> {
            val documents = mutableListOf<DocumentsView>()
            documents.add(generateSelfie(""))
            documents.add(generateDriverLicense(""))
            documents.add(generateRg(""))
            documents.add(
                DocumentsView(
                    name = NameDocument.Residence.value,
                    drawableId = R.drawable.img_comprovante_residencia,
                    typeDoc = TypeDocument.Document,
                    status = generateStatus("")
                )
            )
            documents.add(
                DocumentsView(
                    name = NameDocument.ImageVehicle.value,
                    drawableId = R.drawable.img_foto_veiculo,
                    typeDoc = TypeDocument.Image,
                    status = generateStatus("")
                )
            )
            documents.add(generateDocVehicle(""))
            documents.add(
                DocumentsView(
                    name = NameDocument.Payment.value,
                    drawableId = R.drawable.img_comprovante_pagamento,
                    typeDoc = TypeDocument.Document,
                    status = generateStatus("")
                )
            )
            documents.add(
                DocumentsView(
                    name = NameDocument.Others.value,
                    drawableId = R.drawable.img_foto_outros,
                    typeDoc = TypeDocument.None,
                    status = generateStatus("")
                )
            )
            return documents
        }

        /**
         * A row with drawableId 0 and status None; unlike the factories, it sets no real drawable.
         */
        fun generateEmpty(): DocumentsView {
            return DocumentsView(
                name = "",
                drawableId = 0,
                typeDoc = TypeDocument.Image,
                status = StatusProfileDocuments.None
            )
        }

        /**
         * Compares status.value rather than the status objects themselves, so two statuses with
         * the same value count as equal.
         */
        fun allNone(documents: MutableList<DocumentsView>): Boolean {
            var emptyCount = 0
            documents.forEach { document ->
                if (document.status.value == StatusProfileDocuments.None.value) {
                    emptyCount++
                }
            }
            // An empty list gives 0 == 0 and so returns true. For a list of eight rows where seven
            // are None and one is Approved, 7 differs from 8 and the result is false.
            if (emptyCount == documents.size) {
                return true
            }
            return false
        }

    }

}
