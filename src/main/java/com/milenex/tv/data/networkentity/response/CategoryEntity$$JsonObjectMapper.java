/*
 * Maps CategoryEntity between JSON and objects. parse checks for an object, then for each field
 * advances onto the value, lets parseField store description, id or name, and skips any nested
 * value left unread. serialize writes the non-null fields in the order description, id, name.
 */
package com.milenex.tv.data.networkentity.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes CategoryEntity. It has no parent mapper, so fields other than the three below
 * are ignored.
 */
public final class CategoryEntity$$JsonObjectMapper extends JsonMapper<CategoryEntity> {

  @Override
  public CategoryEntity parse(JsonParser jsonParser) throws IOException {
    CategoryEntity instance = new CategoryEntity();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level array or scalar gives null; skipChildren consumes a whole array, so the parser
    // ends up just past it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CategoryEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      // Text is kept as is, a boolean becomes "true" or "false", and JSON null gives null.
      instance.description = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      // A numeric id comes back as its text. Null, objects and arrays give null.
      instance.id = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(CategoryEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, only the fields are written, for a caller that opens and closes
    // the object itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted, not written as JSON null.
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
