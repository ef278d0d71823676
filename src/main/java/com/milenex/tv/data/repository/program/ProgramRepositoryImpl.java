/*
 * Loads a channel's programme for yesterday, today and tomorrow, relative to the device clock,
 * through RestApi and maps the results into Program objects. loadProgramme formats each day as a
 * string and sends one request per day. All responses are gathered into a single list.
 * mapProgramResponseData then keeps only the entries for the requested channel and maps each of
 * them.
 */
package com.milenex.tv.data.repository.program;

import android.support.annotation.NonNull;

import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.data.entity.Program;
import com.milenex.tv.data.entity.User;
import com.milenex.tv.data.mapper.ProgramMapper;
import com.milenex.tv.data.net.RestApi;
import com.milenex.tv.data.networkentity.response.IdProgramEntity;
import com.milenex.tv.data.networkentity.response.IdProgramListEntity;
import com.milenex.tv.data.networkentity.response.ProgramEntity;
import com.milenex.tv.presentation.view.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ProgramRepositoryImpl implements ProgramRepository {

    private RestApi restApi;

    public ProgramRepositoryImpl(RestApi restApi) {
        this.restApi = restApi;
    }

    @Override
    public Observable<List<Program>> loadProgramme(final User user, final Channel channel) {
        List<String> tmpList = new ArrayList<>();
        long currentTimeStamp = System.currentTimeMillis();
        // 86,400,000 ms fits in an int, so the product does not overflow before it is widened to
        // long.
        long millisInDay = 24 * 60 * 60 * 1000;
        tmpList.add(DateUtil.convertToddMMyyyy(currentTimeStamp - millisInDay));
        tmpList.add(DateUtil.convertToddMMyyyy(currentTimeStamp));
        tmpList.add(DateUtil.convertToddMMyyyy(currentTimeStamp + millisInDay));
        // Each date string is parsed back to milliseconds and divided by 1000 because the API
        // takes seconds; for example, 86,400,000 ms becomes 86,400. flatMap may interleave the
        // three responses, so toList does not promise day order. toList emits only after all three
        // requests finish, so any failed request fails the whole load. A null user sends a null
        // token.
        return Observable.from(tmpList)
                .flatMap(date -> restApi.loadPrograms(DateUtil.parseDate(date) / 1000, channel.getId(),
                        user == null ? null : user.getToken()))
                .toList()
                .flatMap(idProgramListEntities -> mapProgramResponseData(channel, idProgramListEntities));
    }

    @NonNull
    private Observable<List<Program>> mapProgramResponseData(Channel channel, List<IdProgramListEntity> idProgramListEntities) {
        return Observable.fromCallable(() -> {
            final List<Program> programList = new ArrayList<>();
            for (IdProgramListEntity idProgramListEntity : idProgramListEntities) {
                for (IdProgramEntity idProgramEntity : idProgramListEntity.getChannels()) {
                    // A response can list several channels, so those whose id differs from the
                    // requested one are skipped; a new mapper is made for each programme.
                    if (idProgramEntity.getChannelId().equals(channel.getId())) {
                        for (ProgramEntity programEntity : idProgramEntity.getPrograms()) {
                            programList.add(new ProgramMapper(channel).map(programEntity));
                        }
                    }
                }
            }
            return programList;
        });
    }
}
