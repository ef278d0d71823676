/*
 * Turns VerifyModel to and from JSON with a streaming Jackson parser and generator. parse walks
 * one object field by field and hands each value to parseField, which fills packageName, sku or
 * token and ignores other names. serialize writes the non-null fields back, reading the two
 * protected fields directly from the same package and the token through its getter.
 */
package com.milenex.tv.data.net;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class VerifyModel$$JsonObjectMapper extends JsonMapper<VerifyModel> {

  @Override
  public VerifyModel parse(JsonParser jsonParser) throws IOException {
    VerifyModel instance = new VerifyModel();
    // A fresh parser has no current token yet, so advancing once puts it on the first token; a
    // parser that is already positioned is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, so parseField sees the value token and not the
      // name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Drops the rest of any object or array value the field checks did not read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(VerifyModel instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("package_name".equals(fieldName)) {
      instance.packageName = jsonParser.getValueAsString(null);
      return;
    }

    if ("sku".equals(fieldName)) {
      instance.sku = jsonParser.getValueAsString(null);
      return;
    }

    if ("token".equals(fieldName)) {
      instance.token = jsonParser.getValueAsString(null);
      return;
    }
  }

  @Override
  public void serialize(VerifyModel object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    // With false, only the fields are written, into an object the caller has already opened and
    // will close.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are left out, and the order is alphabetical by JSON name.
    if (object.packageName != null) {
      jsonGenerator.writeStringField("package_name", object.packageName);
    }

    if (object.sku != null) {
      jsonGenerator.writeStringField("sku", object.sku);
    }

    if (object.getToken() != null) {
      jsonGenerator.writeStringField("token", object.getToken());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
