/*
 * Declares no fields, so any registration response body maps to an empty object.
 */
package com.caltelin.ott.data.model.api;

public class RegisterResponse {
}
