/*
 * Maps one JSON object with "channel_id" and "channel_programs" to an IdProgramEntity and back,
 * using LoganSquare's JsonMapper contract on Jackson's streaming parser and generator. parse
 * iterates over the fields and calls parseField for each one. parseField stores the id as a string
 * and decodes the program array with the ProgramEntity mapper. This type has no parent mapper, so
 * any other field is ignored.
 */
package com.milenex.tv.data.networkentity.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class IdProgramEntity$$JsonObjectMapper extends JsonMapper<IdProgramEntity> {
  private static final JsonMapper<ProgramEntity> COM_BFREE_TV_DATA_NETWORKENTITY_RESPONSE_PROGRAMENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProgramEntity.class);

  @Override
  public IdProgramEntity parse(JsonParser jsonParser) throws IOException {
    IdProgramEntity instance = new IdProgramEntity();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object yields null after skipChildren steps over it. For example,
    // parsing [1,2] returns null and leaves the parser on the closing bracket.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For a field that parseField ignores, such as "extra": {"a": 1}, this skips the whole
      // nested object so the next loop pass reads the following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(IdProgramEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("channel_id".equals(fieldName)) {
      // A JSON null gives null here because of the null default.
      instance.setChannelId(jsonParser.getValueAsString(null));
    } else if ("channel_programs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ProgramEntity> collection1 = new ArrayList<ProgramEntity>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ProgramEntity item1;
          item1 = COM_BFREE_TV_DATA_NETWORKENTITY_RESPONSE_PROGRAMENTITY__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.programs = collection1;
      } else {
        // A missing or non-array "channel_programs" leaves programs null. An empty array gives an
        // empty list.
        instance.programs = null;
      }
    }
  }

  @Override
  public void serialize(IdProgramEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null id or a null program list is left out of the output instead of being written as a
    // JSON null.
    if (object.getChannelId() != null) {
      jsonGenerator.writeStringField("channel_id", object.getChannelId());
    }
    List<ProgramEntity> lprograms = object.getPrograms();
    if (lprograms != null) {
      jsonGenerator.writeFieldName("channel_programs");
      jsonGenerator.writeStartArray();
      for (ProgramEntity element1 : lprograms) {
        if (element1 != null) {
          COM_BFREE_TV_DATA_NETWORKENTITY_RESPONSE_PROGRAMENTITY__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
