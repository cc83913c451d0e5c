/*
 * Two constants with no attached data. As an enum, it is serialized by constant name.
 */
package br.com.garlebex.roadcardapp.data.model;

import java.io.Serializable;

public enum ProblemType implements Serializable {
    Network,
    ServerError
}
