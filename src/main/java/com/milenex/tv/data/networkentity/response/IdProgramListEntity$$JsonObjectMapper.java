/*
 * Maps the JSON response object whose "channels" array holds per-channel program groups to
 * IdProgramListEntity and back, using LoganSquare's JsonMapper contract over Jackson's streaming
 * API. parse reads each field and delegates it to parseField. parseField decodes "channels" with
 * the IdProgramEntity mapper, which in turn decodes each group's programs, and sends every other
 * field to the BaseResponse mapper. serialize writes the groups and then the inherited fields into
 * the same object.
 */
package com.milenex.tv.data.networkentity.response;

import com.milenex.tv.data.net.json.BaseResponse;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class IdProgramListEntity$$JsonObjectMapper extends JsonMapper<IdProgramListEntity> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  private static final JsonMapper<IdProgramEntity> COM_BFREE_TV_DATA_NETWORKENTITY_RESPONSE_IDPROGRAMENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(IdProgramEntity.class);

  @Override
  public IdProgramListEntity parse(JsonParser jsonParser) throws IOException {
    IdProgramListEntity instance = new IdProgramListEntity();
    // This only advances a parser that has not started. A parser that is already on the object's
    // START_OBJECT is left alone.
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
      // This keeps the loop aligned when the base mapper does not consume a nested object or array
      // value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(IdProgramListEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("channels".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<IdProgramEntity> collection1 = new ArrayList<IdProgramEntity>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          IdProgramEntity item1;
          // For [{"channel_id":"7","channel_programs":[]}] the list gets one IdProgramEntity with
          // id "7" and an empty program list.
          item1 = COM_BFREE_TV_DATA_NETWORKENTITY_RESPONSE_IDPROGRAMENTITY__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
         instance.setChannels(collection1);
      } else {
         // "channels": null, or any value that is not an array, clears the list through the
         // setter.
         instance.setChannels(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(IdProgramListEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<IdProgramEntity> lchannels = object.getChannels();
    if (lchannels != null) {
      jsonGenerator.writeFieldName("channels");
      jsonGenerator.writeStartArray();
      for (IdProgramEntity element1 : lchannels) {
        if (element1 != null) {
          COM_BFREE_TV_DATA_NETWORKENTITY_RESPONSE_IDPROGRAMENTITY__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // false makes the base fields go into the object already opened here.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
