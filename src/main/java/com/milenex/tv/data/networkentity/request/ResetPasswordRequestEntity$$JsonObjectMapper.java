/*
 * Converts between JSON and ResetPasswordRequestEntity, whose only key is email. parse accepts
 * only a top-level object and sends each field to parseField, which keeps email and ignores every
 * other key. serialize writes the email when it is set.
 */
package com.milenex.tv.data.networkentity.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ResetPasswordRequestEntity$$JsonObjectMapper extends JsonMapper<ResetPasswordRequestEntity> {

  @Override
  public ResetPasswordRequestEntity parse(JsonParser jsonParser) throws IOException {
    ResetPasswordRequestEntity instance = new ResetPasswordRequestEntity();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input returns null, so callers must handle a null result.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Advances from the key to its value before parseField runs.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ResetPasswordRequestEntity instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    // Email is the only key recognised; any other key is read past and dropped.
    if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString(null);
      return;
    }
  }

  @Override
  public void serialize(ResetPasswordRequestEntity object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // With a null email and braces requested, the output is the empty object {}.
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
