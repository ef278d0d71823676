/*
 * Converts between JSON objects and ChannelListEntity through LoganSquare's JsonMapper methods on
 * Jackson's streaming API. parse loops over the object's fields and sends each name and value to
 * parseField. parseField decodes "channels" element by element with the ChannelEntity mapper and
 * hands other names to the BaseResponse mapper. serialize writes the channel array first and the
 * inherited fields after it, inside one object.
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

public final class ChannelListEntity$$JsonObjectMapper extends JsonMapper<ChannelListEntity> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  private static final JsonMapper<ChannelEntity> COM_BFREE_TV_DATA_NETWORKENTITY_RESPONSE_CHANNELENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(ChannelEntity.class);

  @Override
  public ChannelListEntity parse(JsonParser jsonParser) throws IOException {
    ChannelListEntity instance = new ChannelListEntity();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as a JSON null or an array, is skipped whole so the
    // caller's parser stays aligned, and null is returned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, which parseField expects as the current token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ChannelListEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("channels".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ChannelEntity> collection1 = new ArrayList<ChannelEntity>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ChannelEntity item1;
          item1 = COM_BFREE_TV_DATA_NETWORKENTITY_RESPONSE_CHANNELENTITY__JSONOBJECTMAPPER.parse(jsonParser);
          // Whatever the element mapper returns is added unchanged, so a null from it becomes a
          // null list entry.
          collection1.add(item1);
        }
        instance.channels = collection1;
      } else {
        instance.channels = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ChannelListEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<ChannelEntity> lchannels = object.getChannels();
    // An empty list still writes "channels": [], but a null list writes nothing.
    if (lchannels != null) {
      jsonGenerator.writeFieldName("channels");
      jsonGenerator.writeStartArray();
      for (ChannelEntity element1 : lchannels) {
        if (element1 != null) {
          COM_BFREE_TV_DATA_NETWORKENTITY_RESPONSE_CHANNELENTITY__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false stops the base mapper from opening or closing its own object, so its fields
    // join this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
