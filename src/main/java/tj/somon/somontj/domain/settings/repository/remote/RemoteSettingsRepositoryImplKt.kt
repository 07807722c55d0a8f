package tj.somon.somontj.domain.settings.repository.remote
