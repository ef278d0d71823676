/*
 * Converts between a JSON object and a BaseResponse using the string keys status, error_code and
 * error_msg. parse walks the fields of a top-level object and passes each one to parseField, which
 * fills the matching field and ignores any other key. serialize writes only the fields that are
 * not null, and can optionally wrap them in braces.
 */
package com.milenex.tv.data.net.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BaseResponse$$JsonObjectMapper extends JsonMapper<BaseResponse> {

  @Override
  public BaseResponse parse(JsonParser jsonParser) throws IOException {
    BaseResponse instance = new BaseResponse();
    // A fresh parser has no current token yet, so it is advanced once to land on the value's first
    // token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object, such as an array or a bare string, is skipped and
    // yields null rather than an exception.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the field name to its value so that parseField reads the value and not the key.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For a nested object or array value, this moves past its contents so the next loop turn
      // starts at the next key; for a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BaseResponse instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("error_code".equals(fieldName)) {
      // getValueAsString(null) returns text for any scalar, so a numeric code 210 arrives as
      // "210", while JSON null, an object or an array gives null.
      instance.errorCode = jsonParser.getValueAsString(null);
      return;
    }

    if ("error_msg".equals(fieldName)) {
      instance.errorMessage = jsonParser.getValueAsString(null);
      return;
    }

    if ("status".equals(fieldName)) {
      instance.status = jsonParser.getValueAsString(null);
      return;
    }
  }

  @Override
  public void serialize(BaseResponse object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getErrorCode() != null) {
      jsonGenerator.writeStringField("error_code", object.getErrorCode());
    }

    if (object.getErrorMessage() != null) {
      jsonGenerator.writeStringField("error_msg", object.getErrorMessage());
    }

    if (object.status != null) {
      jsonGenerator.writeStringField("status", object.status);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
