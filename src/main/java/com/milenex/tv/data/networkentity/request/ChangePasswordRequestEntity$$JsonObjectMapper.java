/*
 * Converts between JSON and ChangePasswordRequestEntity using the keys token, email, old_password
 * and new_password. parse steps through the fields of a top-level object and hands each one to
 * parseField, which stores it in the matching field and ignores unknown keys. serialize writes
 * each non-null field in the order email, new_password, old_password, token.
 */
package com.milenex.tv.data.networkentity.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ChangePasswordRequestEntity$$JsonObjectMapper extends JsonMapper<ChangePasswordRequestEntity> {

  @Override
  public ChangePasswordRequestEntity parse(JsonParser jsonParser) throws IOException {
    ChangePasswordRequestEntity instance = new ChangePasswordRequestEntity();
    // A parser that has not started yet is moved onto its first token before the type check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any top-level value other than an object returns null after its contents are skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop ends at the object's closing brace; if a key repeats, the later value overwrites
    // the earlier one because parseField assigns on each match.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ChangePasswordRequestEntity instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    // Key matching is exact and case-sensitive, so a key such as "Email" is ignored.
    if ("email".equals(fieldName)) {
      // A non-string scalar is kept as its text, while JSON null, an object or an array leaves the
      // field null.
      instance.email = jsonParser.getValueAsString(null);
      return;
    }

    if ("new_password".equals(fieldName)) {
      instance.new_password = jsonParser.getValueAsString(null);
      return;
    }

    if ("old_password".equals(fieldName)) {
      instance.old_password = jsonParser.getValueAsString(null);
      return;
    }

    if ("token".equals(fieldName)) {
      instance.token = jsonParser.getValueAsString(null);
      return;
    }
  }

  @Override
  public void serialize(ChangePasswordRequestEntity object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    // With false, only the fields are written, for embedding in an object the caller has already
    // opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are left out entirely rather than written as JSON null, so a request without an
    // email has no email key.
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }

    if (object.getNew_password() != null) {
      jsonGenerator.writeStringField("new_password", object.getNew_password());
    }

    if (object.getOld_password() != null) {
      jsonGenerator.writeStringField("old_password", object.getOld_password());
    }

    if (object.getToken() != null) {
      jsonGenerator.writeStringField("token", object.getToken());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
