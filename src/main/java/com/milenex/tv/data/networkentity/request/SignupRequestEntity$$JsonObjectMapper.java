/*
 * Converts between JSON and SignupRequestEntity using the keys email, install_id, last_name, name,
 * password and validated. parse accepts only a top-level object and sends each field to
 * parseField. Unlike the mappers that assign fields directly, parseField stores values through the
 * entity's setters. serialize writes each non-null field through the getters, in alphabetical key
 * order.
 */
package com.milenex.tv.data.networkentity.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SignupRequestEntity$$JsonObjectMapper extends JsonMapper<SignupRequestEntity> {

  @Override
  public SignupRequestEntity parse(JsonParser jsonParser) throws IOException {
    SignupRequestEntity instance = new SignupRequestEntity();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object is skipped and null is returned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps onto the field's value so the setters receive the value and not the key name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the contents of a nested object or array so the next turn reads the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SignupRequestEntity instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("email".equals(fieldName)) {
      // Values pass through the setters, so any logic added to a setter also applies to parsed
      // JSON.
      instance.setEmail(jsonParser.getValueAsString(null));
      return;
    }

    if ("install_id".equals(fieldName)) {
      instance.setInstallId(jsonParser.getValueAsString(null));
      return;
    }

    if ("last_name".equals(fieldName)) {
      // The key last_name maps to lastName; both name and last_name are exact, separate matches.
      instance.setLastName(jsonParser.getValueAsString(null));
      return;
    }

    if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
      return;
    }

    if ("password".equals(fieldName)) {
      instance.setPassword(jsonParser.getValueAsString(null));
      return;
    }

    if ("validated".equals(fieldName)) {
      // validated is read as text, so a JSON boolean true is stored as the string "true".
      instance.setValidated(jsonParser.getValueAsString(null));
      return;
    }
  }

  @Override
  public void serialize(SignupRequestEntity object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    // With false, the fields are appended to an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are omitted rather than written as JSON null.
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }

    if (object.getInstallId() != null) {
      jsonGenerator.writeStringField("install_id", object.getInstallId());
    }

    if (object.getLastName() != null) {
      jsonGenerator.writeStringField("last_name", object.getLastName());
    }

    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }

    if (object.getPassword() != null) {
      jsonGenerator.writeStringField("password", object.getPassword());
    }

    if (object.getValidated() != null) {
      // validated is written back as a JSON string, so a value read from true comes out as "true"
      // in quotes.
      jsonGenerator.writeStringField("validated", object.getValidated());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
