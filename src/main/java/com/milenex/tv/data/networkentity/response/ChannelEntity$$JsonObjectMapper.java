package com.milenex.tv.data.networkentity.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes ChannelEntity. It has no parent mapper, so fields other than the ones below
 * are ignored.
 */
public final class ChannelEntity$$JsonObjectMapper extends JsonMapper<ChannelEntity> {

  @Override
  public ChannelEntity parse(JsonParser jsonParser) throws IOException {
    ChannelEntity instance = new ChannelEntity();
    // Before the first read the parser has no current token, so advance once.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, including JSON null, is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // parseField must start on the value token, not on the field name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any nested value parseField did not read, keeping the loop aligned on field
      // names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ChannelEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("archive_length".equals(fieldName)) {
      // A number comes back as its text, so 3 and "3" both give "3".
      instance.archiveLength = jsonParser.getValueAsString(null);
    } else if ("categories".equals(fieldName)) {
      // A non-array value, such as null, sets the list to null. "[]" gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String value1;
          // Numeric ids are kept as text; a JSON null element is added as null.
          value1 = jsonParser.getValueAsString(null);
          collection1.add(value1);
        }
        instance.categories = collection1;
      } else {
        instance.categories = null;
      }
    } else if ("hd".equals(fieldName)) {
      // JSON null and non-numeric text give 0.
      instance.hd = jsonParser.getValueAsInt();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsString(null);
    } else if ("image_url".equals(fieldName)) {
      instance.imageUrl = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("video_url".equals(fieldName)) {
      instance.videoUrl = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ChannelEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getArchiveLength() != null) {
      jsonGenerator.writeStringField("archive_length", object.getArchiveLength());
    }
    List<String> lcategories = object.getCategories();
    if (lcategories != null) {
      jsonGenerator.writeFieldName("categories");
      jsonGenerator.writeStartArray();
      for (String element1 : lcategories) {
        // Null ids are not written, so the array can be shorter than the list.
        if (element1 != null) {
          jsonGenerator.writeString(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // hd is a primitive, so it is always written.
    jsonGenerator.writeNumberField("hd", object.getHd());
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getImageUrl() != null) {
      jsonGenerator.writeStringField("image_url", object.getImageUrl());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getVideoUrl() != null) {
      jsonGenerator.writeStringField("video_url", object.getVideoUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
