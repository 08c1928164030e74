/*
 * Declares a source that reads into a PeekableStreamInput and returns a long count, skips a given
 * count, and exposes its Timeout.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

public interface ReadableSource {
	long read(PeekableStreamInput data) throws EOFException, InterruptedIOException, DecodeException, Container.ContainerException, Track.TrackException, ExtractorException, Seeker.SeekException, FileDataSource.FileDataSourceException, Parser.ParserException;

	void skip(long count) ;

	Timeout getTimeout() ;
}
