package com.milenex.tv.data.account;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AccountModel$$JsonObjectMapper extends JsonMapper<AccountModel> {

  @Override
  public AccountModel parse(JsonParser jsonParser) throws IOException {
    AccountModel instance = new AccountModel();
    // A fresh parser has no current token yet, so advance once onto the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object is skipped whole and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the nested object or array of an unrecognised field.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AccountModel instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString(null);
      return;
    }

    if ("expiration_date".equals(fieldName)) {
      // A numeric string is read as its number. JSON null and non-numeric values give 0.
      instance.expirationDate = jsonParser.getValueAsLong();
      return;
    }

    if ("status".equals(fieldName)) {
      instance.status = jsonParser.getValueAsString(null);
      return;
    }
  }

  @Override
  public void serialize(AccountModel object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null strings are omitted; the date is always written.
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }

    jsonGenerator.writeNumberField("expiration_date", object.getExpirationDate());

    if (object.getStatus() != null) {
      jsonGenerator.writeStringField("status", object.getStatus());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
