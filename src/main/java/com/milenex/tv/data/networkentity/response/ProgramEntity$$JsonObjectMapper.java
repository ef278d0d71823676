/*
 * Maps ProgramEntity between JSON and objects. parse positions on an object and walks its fields;
 * for each one it advances onto the value, lets parseField store it and skips any nested value it
 * did not read. serialize writes begin, description, image_url, length and name in that order. The
 * times are copied unchanged, so begin and length stay in the seconds that ProgramEntity holds.
 */
package com.milenex.tv.data.networkentity.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes ProgramEntity. It has no parent mapper, so fields other than the five below
 * are ignored.
 */
public final class ProgramEntity$$JsonObjectMapper extends JsonMapper<ProgramEntity> {

  @Override
  public ProgramEntity parse(JsonParser jsonParser) throws IOException {
    ProgramEntity instance = new ProgramEntity();
    // Only a parser with no current token is advanced, so one already placed on the object's start
    // is read from there.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For a known field whose value was an object or array, the getValueAs calls leave the
      // parser on its start, so this skip keeps the loop on the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProgramEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("begin".equals(fieldName)) {
      // Numeric text such as "1500000000" is read as its number. JSON null gives 0.
      instance.begin = jsonParser.getValueAsLong();
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    } else if ("image_url".equals(fieldName)) {
      instance.imageUrl = jsonParser.getValueAsString(null);
    } else if ("length".equals(fieldName)) {
      // Read like begin: a number or numeric text gives its value, while JSON null or other text
      // gives 0, the same as when the field is absent.
      instance.length = jsonParser.getValueAsLong();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ProgramEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The two times are primitives and always written; null strings are omitted.
    jsonGenerator.writeNumberField("begin", object.getBegin());
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (object.getImageUrl() != null) {
      jsonGenerator.writeStringField("image_url", object.getImageUrl());
    }
    jsonGenerator.writeNumberField("length", object.getLength());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
