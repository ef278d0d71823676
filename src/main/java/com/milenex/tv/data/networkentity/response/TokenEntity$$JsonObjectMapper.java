/*
 * Maps TokenEntity, which is a BaseResponse subtype since it is passed to that mapper. It reads
 * the token field itself and delegates every other field name, on both parse and serialize, to the
 * mapper LoganSquare holds for BaseResponse. One JSON object therefore carries both sets of
 * fields, with token written first.
 */
package com.milenex.tv.data.networkentity.response;

import com.milenex.tv.data.net.json.BaseResponse;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes TokenEntity. Every field except "token" is passed on to the BaseResponse
 * mapper.
 */
public final class TokenEntity$$JsonObjectMapper extends JsonMapper<TokenEntity> {
  /**
   * Looked up once when the class is initialised, then shared by every parse and serialize call.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public TokenEntity parse(JsonParser jsonParser) throws IOException {
    TokenEntity instance = new TokenEntity();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TokenEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("token".equals(fieldName)) {
      // Numbers come back as text. JSON null, objects and arrays give null.
      instance.token = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TokenEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getToken() != null) {
      jsonGenerator.writeStringField("token", object.getToken());
    }
    // Passing false makes the parent add its fields inside the object opened above instead of
    // starting its own, so token and the parent's fields end up in one object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
