/*
 * Generic reply envelope holding an int status code, a message and a typed payload. Lombok
 * generates accessors plus empty and all-field constructors.
 */
package com.dorsara.wisemana.httpService.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Envelope of every server reply: code 200 means success, message explains a failure, data is the payload.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class RestResponse<T> {

    private int code;

    private String message;

    private T data;
}
